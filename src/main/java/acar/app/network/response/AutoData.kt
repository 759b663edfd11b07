/*
 * Serializable base for car brand and model choices, sharing an id, a nullable name and a
 * popularity flag that defaults to false; Brand and Model add no members of their own, so only the
 * subclass tells the two kinds apart.
 */
package acar.app.network.response

import java.io.Serializable

sealed class AutoData(val id: Int, val name: String?, val isPopular: Boolean = false) : Serializable {

    class Brand(id: Int, name: String?, isPopular: Boolean = false) : AutoData(id, name, isPopular)
    class Model(id: Int, name: String?, isPopular: Boolean = false) : AutoData(id, name, isPopular)
}
