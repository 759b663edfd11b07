/*
 * Pulls single values from the account service one call at a time and hands each non-null result
 * to the preferences collector's b method, wrapped in a value type. A null result is dropped, with
 * nothing stored or reported. The fetch methods share no state and may be called in any order.
 */
package unnamed

class AutoProfileRepository constructor(
    val api: DriverAccountService,
    val packageChecker: NavAppResolver,
    val collector: AppPreferences,
) : BaseRepository() {

    var nameFlow: ChartJob? = null
    var ratingFlow: ChartJob? = null

    val isLoading = eq2.w(false)

    suspend fun fetchName() {
        val value = api.getAccountBalance()
        if (value != null) {
            // Each CoroutineBlock call in this class passes a different integer, 14 through 17.
            collector.b(CoroutineBlock(
                value, null, 14
            ))
        }
    }


    suspend fun fetchRating() {
        val value = api.getAmount()
        if (value != null) {
            collector.b(RatingValue(value,null))
        }
    }

    suspend fun fetchNumber() {
        val value = api.getCompletePercent2()
        if (value != null) {
            collector.b(NumberValue(value,null, 0))
        }
    }

    suspend fun fetchAutoInfo() {
        val value = api.getCurrentAuto()
        if (value != null) {
            // Only name, number, color and year are copied from the service result into the proto
            // before it is stored.
            val build = AutoProto.newBuilder().apply {
                setName(value.name)
                setNumber(value.number)
                setColor(value.color)
                setYear(value.year)
            }.build()

            collector.b(CoroutineBlock(
                build, null, 15
            ))
        }
    }

    suspend fun fetchDriverSettings() {
        val value = api.getDriverSettings()
        if (value != null) {
            collector.b(CoroutineBlock(
                value, null, 16
            ))
        }
    }

    suspend fun fetchProfileInfo() {
        val value = api.getProfileInfo()
        if (value != null) {
            collector.b(CoroutineBlock(
                value, null, 17
            ))
        }
    }
}
