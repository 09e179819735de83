/*
 * Turns a separator-joined name into title-case words joined by single spaces.
 */
package dev.dornevan.iteminchatfree.Utils;

import java.util.regex.Pattern;

public class Capitalizer {

    /**
     * "DIAMOND_SWORD" with separator "_" gives "Diamond Sword".
     */
    public static String decapitalizeSeperatedString(String s, String separator) {
        StringBuilder words = new StringBuilder();
        // Pattern.quote keeps the separator literal; empty pieces, as from "A__B", are skipped,
        // giving "A B".
        for (String word : s.split(Pattern.quote(separator))) {
            if (word.isEmpty()) {
                continue;
            }
            words.append(words.length() > 0 ? " " : "").append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
        }
        return words.toString();
    }
}
