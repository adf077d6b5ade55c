/*
 * Flattens a formatted character sequence into a plain string of its code points and drops all
 * styling, so tooltip lines can be compared by their text alone.
 */
package dev.renlelin;

import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.FormattedCharSink;

final class FormattedTextReader {
    private FormattedTextReader() {
    }

    static String read(FormattedCharSequence text) {
        StringBuilder out = new StringBuilder();
        text.accept(new FormattedCharSink() {
            @Override
            public boolean accept(int index, Style style, int codePoint) {
                out.appendCodePoint(codePoint);
                // Returning true keeps the sequence delivering characters through to the end.
                return true;
            }
        });
        return out.toString();
    }
}
