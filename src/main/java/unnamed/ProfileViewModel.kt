/*
 * Keeps the Compose state of a profile screen and moves parts of it between the UI, a DataStore
 * and the upload API. restoreProfile copies the first stored profile into the name, address and
 * notification fields and into loadProfile. saveProfile writes a snapshot of the current fields
 * back, and uploadPhoto sends one file tagged with loadProfile. Until a stored profile is found,
 * loadProfile is empty, and both save and upload use that empty id. Photo and category work runs
 * as ProfileTask coroutines in viewModelScope, so it is cancelled with the ViewModel.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileViewModel(
    val repository: AutoDataRepository,
    val uploader: ProfileApi,
    val flowProvider: FlowProvider
    , val profileSource: ReflectionHolder
    , val defaultFilter: DataStore<StoredProfile>
) : ViewModel() {

    val logger: Timber.Tree = Timber.tag(ProfileViewModel::class.java.simpleName)

    var loadProfile = ""

    val stateHolder = ScopeHolder(viewModelScope)

    val isLoading = mutableStateOf(false)
    val isSaving = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val isSubmitting = mutableStateOf(false)
    val isFetching = mutableStateOf(false)
    val isUploading = mutableStateOf(false)

    val email = mutableStateOf("")
    val phone = mutableStateOf("")
    val isVerified = mutableStateOf(false)
    val isEnabled = mutableStateOf(true)
    val surname = mutableStateOf("")
    val firstName = mutableStateOf("")
    val patronymic = mutableStateOf("")
    val address = mutableStateOf("")
    val notificationsEnabled = mutableStateOf(true)
    val isPremium = mutableStateOf(false)
    val city = mutableStateOf("")
    val photoInfo = mutableStateOf(PhotoInfo("", 0))
    val verificationState = mutableStateOf(YearInfo(0))

    val category = mutableStateOf(ModelInfo(0, ""))
    val pendingCategory = mutableStateOf(ModelInfo(0, ""))
    val isCompact = mutableStateOf(false)
    val isDirty = mutableStateOf(false)
    val isLocked = mutableStateOf(false)
    val isReady = mutableStateOf(false)

    val searchQuery = mutableStateOf("")
    val region = mutableStateOf("")

    val frontPhoto = mutableStateOf<File?>(null)
    val backPhoto = mutableStateOf<File?>(null)
    val sidePhoto = mutableStateOf<File?>(null)
    val extraPhoto = mutableStateOf<File?>(null)

    val country = mutableStateOf("Российская Федерация")
    val nickname = mutableStateOf("")
    val isAgreed = mutableStateOf(false)

    val backPhotoFile = mutableStateOf<File?>(null)
    val sidePhotoFile = mutableStateOf<File?>(null)
    val extraPhotoFile = mutableStateOf<File?>(null)
    val additionalPhotoFile = mutableStateOf<File?>(null)

    val pickerState = ParcelableStateSet()

    val totalEarnings = mutableStateOf(persistentListOf<Any>())
    val bonus = mutableStateOf(persistentListOf<Any>())
    val income = mutableStateOf(persistentListOf<Any>())
    val expenses = mutableStateOf(persistentListOf<Any>())
    val bankName = mutableStateOf("")
    val cardNumber = mutableStateOf("")

    /** Заполняет поля из сохранённого профиля, если он есть. */
    suspend fun restoreProfile() {
        // Reads only the first emission of the mapped flow. An empty flow or a null item returns
        // early and leaves every field as it was, while an item of another type throws
        // ClassCastException.
        val profile = b4(defaultFilter.data, 19).firstOrNull() as StoredProfile? ?: return
        surname.value = profile.surname
        firstName.value = profile.firstName
        patronymic.value = profile.patronymic
        address.value = profile.address
        notificationsEnabled.value = profile.notificationsEnabled
        loadProfile = profile.profileId
    }

    fun requestPhotos(keys: List<String>) {
        // Types are kept in entries order, not in the order of keys. Unknown keys are ignored, and
        // a repeated key still matches its type once.
        val types = PhotoType.entries.filter { keys.contains(it.key) }
        for (type in types) {
            logger.d("Request loading photo at $type")
            val onLoaded = ProfileTask(this, type, null, 8)
            // One coroutine is launched per matched type. The task built above is passed into the
            // launched task rather than launched itself.
            viewModelScope.launch(block = ProfileTask(this, type, onLoaded, null, 7))
        }
    }

    suspend fun saveProfile() {
        // Builds from the state values read now, so edits made after this point are not in the
        // saved profile.
        val profile = StoredProfile.newBuilder()
            .setPhone(phoneValue)
            .setSurname(surname.value)
            .setFirstName(firstName.value)
            .setPatronymic(patronymic.value)
            .setAddress(addressValue)
            .setNotificationsEnabled(notificationsEnabledValue)
            .setProfileId(loadProfile)
            .build()
        // The transform ignores the stored value and returns the new profile, so the whole stored
        // profile is replaced.
        defaultFilter.updateData { profile }
    }

    fun setUploading(uploading: Boolean) {
        isUploading.value = uploading
    }

    suspend fun uploadPhoto(type: PhotoType) {
        // Files are picked by ordinal, so reordering PhotoType entries changes which file goes
        // out; for example, ordinal 3 sends frontPhoto. The chosen file may be null.
        val file = when (type.ordinal) {
            0 -> backPhotoFile.value
            1 -> sidePhotoFile.value
            2 -> extraPhotoFile.value
            3 -> frontPhoto.value
            4 -> backPhoto.value
            5 -> sidePhoto.value
            6 -> extraPhoto.value
            7 -> additionalPhotoFile.value
            else -> throw NoWhenBranchMatchedException()
        }
        // A failed Result rethrows its exception through getOrThrow, and a successful false
        // becomes IllegalStateException via error, so callers see every failed upload as an
        // exception.
        if (!uploader.uploadPhoto(file, type.key, loadProfile).getOrThrow()) {
            error("Failed to upload photo with type $type")
        }
    }

    val phoneValue: String get() = phone.value
    val cityValue: String get() = city.value
    val addressValue: String get() = address.value
    val categoryValue: ModelInfo get() = category.value
    val photoInfoValue: PhotoInfo get() = photoInfo.value
    val regionValue: String get() = region.value
    val notificationsEnabledValue: Boolean get() = notificationsEnabled.value

    fun setEmail(s: String) { email.value = s }

    /**
     * Сбрасывает `pendingCategory`, только если категория действительно сменилась,
     * и запускает обработку новой категории.
     */
    fun selectCategory(newCategory: ModelInfo) {
        // Only ids are compared. With current id 2, a new item of id 2 keeps pendingCategory while
        // id 3 resets it to ModelInfo(0, ""), and category is replaced either way.
        if (categoryValue.id != newCategory.id) pendingCategory.value = ModelInfo(0, "")
        category.value = newCategory
        // A task is launched on every call, even when the id is unchanged.
        viewModelScope.launch(block = ProfileTask(this, newCategory, null, 9))
    }

    companion object {
        @JvmField
        val categories: PersistentList<ListItem> = persistentListOf(ListItem())

        @JvmField
        val defaults: PersistentMap<Int, String> = persistentMapOf(
            1 to "Эконом",
            2 to "Комфорт",
            3 to "Комфорт+"
        )
    }
}
