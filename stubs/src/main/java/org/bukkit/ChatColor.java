/* Stand-in of the Bukkit server API: colour codes. */
package org.bukkit;

public enum ChatColor {
    ;

    /** alt followed by 0-9, a-f, k-o or r, in either case, becomes the section sign and that code in lower case. */
    public static String translateAlternateColorCodes(char alt, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == alt && "0123456789abcdefklmnor".indexOf(code) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
