package app.main.common.util;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the web links (http/https) in a text.
 */
public class LinkParser {
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+", Pattern.CASE_INSENSITIVE);

    /**
     * The links in text, in order of appearance; empty when there is none.
     */
    public LinkedList<String> parse(String text) {
        LinkedList<String> links = new LinkedList<>();
        if (text == null) {
            return links;
        }
        Matcher matcher = URL.matcher(text);
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return links;
    }
}
