/*
 * Fills {{path}} placeholders in a template with string values read from a JSONObject. convert
 * hands the template to replacePlaceholders, which resolves each dotted path through
 * getValueByPath.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class JsonPathResolver implements StringConverter {
    public JSONObject data;

    public JsonPathResolver(JSONObject data) {
        this.data = data;
    }

    @Override
    public String convert(String template) {
        AppMethodBeat.i(93160);
        String replacePlaceholders = replacePlaceholders(template);
        AppMethodBeat.o(93160);
        return replacePlaceholders;
    }

    public final String getValueByPath(String path) {
        AppMethodBeat.i(93184);
        try {
            // Every segment but the last is read as a nested object and the last as a string; for
            // example "user.name" reads data.user.name. Any exception, such as a missing key, a
            // non-object step or null data, returns "", so a bad path erases its placeholder.
            String[] split = path.contains(".") ? path.split("\\.") : new String[]{path};
            JSONObject jsonObject = this.data;
            for (int i = 0; i < split.length - 1; i++) {
                jsonObject = jsonObject.getJSONObject(split[i]);
            }
            String string = jsonObject.getString(split[split.length - 1]);
            AppMethodBeat.o(93184);
            return string;
        } catch (Exception e) {
            AppMethodBeat.o(93184);
            return "";
        }
    }

    public final String replacePlaceholders(String template) {
        String replaced;
        AppMethodBeat.i(93169);
        if (template == null) {
            AppMethodBeat.o(93169);
            return null;
        }
        // The non-greedy .*? keeps "{{a}} {{b}}" as two matches instead of one match spanning
        // both.
        Matcher matcher = Pattern.compile("\\{\\{(.*?)\\}\\}").matcher(template);
        while (matcher.find()) {
            String valueByPath = getValueByPath(matcher.group(1));
            // replace swaps every copy of the placeholder at once. The matcher keeps scanning the
            // original input, so a repeated placeholder is found again and replaced again with no
            // change.
            if (valueByPath != null && (replaced = template.replace("{{" + matcher.group(1) + "}}", valueByPath)) != null) {
                template = replaced;
            }
        }
        AppMethodBeat.o(93169);
        return template;
    }
}
