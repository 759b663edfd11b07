/*
 * Gives Gson a named list type so it can read a JSON array of version records.
 */
package acar.app.network.response

class ActualVersionResponse : ArrayList<ActualVersionContent>()
