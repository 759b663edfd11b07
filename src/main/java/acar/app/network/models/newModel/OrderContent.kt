/*
 * Holds a list of Double values, and every override simply forwards to ArrayList, so lookup and
 * removal behave as in the standard list, with remove(element) and removeAt(index) kept distinct.
 */
package acar.app.network.models.newModel

import java.util.ArrayList

class OrderContent : ArrayList<Double>(){
    override fun contains(element: Double): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Double): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Double): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: Double): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Double {
        return super.removeAt(index)
    }
}
