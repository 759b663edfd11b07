/*
 * Moves an id and name between Gson-parsed JSON and an AutoClassSettings object in both
 * directions, applying the null defaults when reading.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

import unnamed.AutoClassSettings
import unnamed.q2

data class AutoClass(
    @SerializedName("id")
    private val _id: Int?,
    @SerializedName("name")
    private val _name: String?
) {
    val id get() = _id ?: 0

    val name get() = _name ?: ""

    fun toSettings(): AutoClassSettings {
        // Starts from DEFAULT_INSTANCE and copies in the defaulted id and name, ORing bits 1 and 2
        // into bitField0_ so both fields are marked as set; if k() is false on the result, the
        // value from q2.z is thrown.
        val settings = AutoClassSettings.DEFAULT_INSTANCE.c().apply {
            // each assigned field also sets its presence bit
            id_ = id
            bitField0_ = bitField0_ or 1
            M()
            name_ = name
            bitField0_ = bitField0_ or 2
            M()
        }.N()
        if (!settings.k()) {
            throw q2.z(settings)
        }
        return settings
    }

    companion object {
        fun from(value: AutoClassSettings) = AutoClass(value.id_, value.name)
    }
}
