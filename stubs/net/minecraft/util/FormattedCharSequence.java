// Stand-in for Minecraft's FormattedCharSequence: text fed to a sink a character at a time.
package net.minecraft.util;

import java.util.stream.IntStream;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
    boolean accept(FormattedCharSink sink);

    static FormattedCharSequence forward(String text, Style style) {
        return sink -> IntStream.range(0, text.length()).allMatch(i -> sink.accept(i, style, text.charAt(i)));
    }
}
