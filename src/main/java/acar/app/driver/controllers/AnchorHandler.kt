/*
 * Contract for setting an anchor from model data and resetting it.
 */
package acar.app.driver.controllers

interface AnchorHandler {
    fun setAnchorFromModel()
    fun resetAnchorFromModel()
}
