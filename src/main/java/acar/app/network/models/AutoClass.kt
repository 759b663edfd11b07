/*
 * Car class id and name parsed from JSON.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class AutoClass (
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null
){
    /**
     * Builds a new AutoClass from the arguments and leaves this instance unchanged.
     */
    fun make(id: Int, name: String): AutoClass {
        return AutoClass(id, name)
    }
}
