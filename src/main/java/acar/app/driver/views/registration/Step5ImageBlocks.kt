/*
 * Composable content for a constraint layout that shows two photo tiles, face and back,
 * constrained to each other through refs from the shared scope. Each tile reads its bitmap and
 * loading flag from the given states and receives tap and clear callbacks. On the back tile, a tap
 * marks CTCBackSide as the side to upload and opens the bottom sheet. Clearing it sets
 * CTCEmptySide and drops the back bitmap. If composing changes the scope's helpers,
 * onHelpersChanged runs after composition.
 */
package acar.app.driver.views.registration

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class Step5ImageBlocks(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val faceBitmapState: MutableState<Bitmap?>,
    private val isFaceBitmapLoadingState: MutableState<Boolean>,
    private val showBottomSheetState: MutableState<Boolean>,
    private val uploadPhotoState: MutableState<CTCPhotoSide>,
    private val backBitmapState: MutableState<Bitmap?>,
    private val isBackBitmapLoadingState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The hash is captured before reset so that helper changes made during this composition
        // can be detected at the end.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val createRefs = scope.createRefs()
        val faceRef = createRefs.component1()
        val backRef = createRefs.component2()
        val faceTitle = stringResource(acar.app.driver.R.string.registration_ctc_step5_face)
        val faceModifier = Modifier
        // The face and back constraints each refer to the other tile's ref, so each is keyed on
        // that ref and rebuilt when it changes.
        val faceConstraints = remember(backRef) { ConstrainBack(backRef) }
        val faceImageModifier = with(scope) { faceModifier.constrainAs(faceRef, faceConstraints) }
        val faceBitmap = faceBitmapState.value
        val isFaceBitmapLoading = isFaceBitmapLoadingState.value
        // Remembered without keys, so these actions keep the state objects passed in at the first
        // composition.
        val onFaceClick = remember { OnFaceClick(showBottomSheetState, uploadPhotoState) }
        val onFaceClear = remember { OnFaceClear(uploadPhotoState, faceBitmapState) }
        ImageBlock(faceTitle, faceBitmap, faceImageModifier, false, isFaceBitmapLoading, onFaceClick, onFaceClear)
        val backTitle = stringResource(acar.app.driver.R.string.registration_ctc_step5_back)
        val backModifier = Modifier
        val backConstraints = remember(faceRef) { ConstrainFace(faceRef) }
        val backImageModifier = with(scope) { backModifier.constrainAs(backRef, backConstraints) }
        val backBitmap = backBitmapState.value
        val isBackBitmapLoading = isBackBitmapLoadingState.value
        // The side is set before the sheet flag, so it is already recorded by the time
        // showBottomSheetState turns true.
        val onBackClick = remember<() -> Unit> {
            {
                uploadPhotoState.value = CTCPhotoSide.CTCBackSide
                showBottomSheetState.value = true
            }
        }
        val onBackClear = remember<() -> Unit> {
            {
                uploadPhotoState.value = CTCPhotoSide.CTCEmptySide
                backBitmapState.value = null
            }
        }
        ImageBlock(backTitle, backBitmap, backImageModifier, true, isBackBitmapLoading, onBackClick, onBackClear)
        // Helpers changed during this composition, so the constraints must be rebuilt
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
