// Stand-in for YCharts' chart Point (no registry here serves YCharts): one data point.
package co.yml.charts.common.model

data class Point(val x: Float, val y: Float)
