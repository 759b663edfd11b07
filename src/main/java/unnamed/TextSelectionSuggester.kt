/*
 * Asks a TextClassifier for a suggested selection around range and returns the suggested range.
 * The suggestion is also handed on through holder.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange
import java.util.Objects
import kotlinx.coroutines.sync.withLock

/**
 * Запрашивает у классификатора предлагаемое выделение текста и возвращает его диапазон.
 * Начиная с API 31 классификация берётся прямо из ответа на запрос выделения.
 */
class TextSelectionSuggester(
    val text: CharSequence,
    val range: TextRange,
    val holder: zz3,
) : suspend (TextClassifier) -> TextRange {

    override suspend fun invoke(classifier: TextClassifier): TextRange {
        val builder = TextSelection.Request.Builder(text, range.start, range.end)
            .setDefaultLocales(holder.b())
        // setIncludeTextClassification exists only from API 31, so older devices send the plain
        // request.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setIncludeTextClassification(true)
        }
        val selection = classifier.suggestSelection(builder.build())
        val suggested = TextRange(selection.selectionStartIndex, selection.selectionEndIndex)
        // A null classification can come back even on API 31 and later, so that case also takes
        // the zz3.a path.
        if (Build.VERSION.SDK_INT < 31 || selection.textClassification == null) {
            zz3.a(holder, text, suggested, classifier)
        } else {
            holder.e.withLock {
                // requireNonNull cannot fail here, because this branch is reached only with a
                // non-null classification. The write happens while holding holder.e.
                holder.g.value = oc5(text, suggested, Objects.requireNonNull(selection.textClassification))
            }
        }
        return suggested
    }
}
