/*
 * Lets Gson parse a top-level JSON array straight into OrderContent items.
 */
package acar.app.network.models.newModel

import java.util.ArrayList

class OrderTrack : ArrayList<OrderContent>()
