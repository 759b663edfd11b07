/*
 * Text toolbar entries, each built from a platform string, a drawable attribute and a
 * ToolbarActions value; Autofill passes 0 as its drawable attribute.
 */
package unnamed;

public enum TextToolbarItem {
    Cut(android.R.string.cut, android.R.attr.actionModeCutDrawable, ToolbarActions.CUT),
    Copy(android.R.string.copy, android.R.attr.actionModeCopyDrawable, ToolbarActions.COPY),
    Paste(android.R.string.paste, android.R.attr.actionModePasteDrawable, ToolbarActions.PASTE),
    SelectAll(android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable, ToolbarActions.SELECT_ALL),
    Autofill(android.R.string.autofill, 0, ToolbarActions.AUTOFILL);

    /**
     * Holds the ToolbarActions value given as the third constructor argument.
     */
    public final Object icon;

    private TextToolbarItem(int titleId, int drawableAttr, Object icon) {
        this.icon = icon;
    }
}
