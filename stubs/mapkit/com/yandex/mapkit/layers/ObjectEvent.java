// Stand-in for Yandex MapKit's ObjectEvent (no registry here serves MapKit): the stand-in never sends one.
package com.yandex.mapkit.layers;

public class ObjectEvent {}
