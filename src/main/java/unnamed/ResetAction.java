/*
 * Zero-argument callback acting on a ProfileViewModel with a captured ModelInfo. Kind 0 selects
 * the category and clears isLocked; any other kind stores the ModelInfo as pending and clears
 * isReady.
 */
package unnamed;

public final class ResetAction implements Callback3 {
    public final int kind;
    public final ProfileViewModel viewModel;
    public final ModelInfo argument;

    public ResetAction(ProfileViewModel viewModel, ModelInfo argument, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.argument = argument;

    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ModelInfo argument = this.argument;
        ProfileViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                viewModel.onCategorySelected(argument);
                viewModel.isLocked.setValue(false);
                break;
            default:
                // getClass dereferences the argument, so a null ModelInfo throws before any state
                // is written.
                argument.getClass();
                viewModel.pendingCategory.setValue(argument);
                viewModel.isReady.setValue(false);
                break;
        }
        return unit;
    }
}
