/*
 * Pulls a run of 4 to 8 digits out of an SMS text. normalize takes the first verifyCodeKeywords
 * entry the text contains and calls extractCodeFromText, which strips the first date found, every
 * 11-digit number whose first two digits are 13 to 19 and the first 【】 group, then picks the
 * search order from cardKeywords, the character after the keyword and excludeKeywords. The
 * stripped 【】 text is kept in bracketText, which denormalize returns, so it reflects the latest
 * extraction. Each return path calls AppMethodBeat.o with the method's number first.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从短信中提取验证码
 */
public class SmsCodeParser implements TextConverter2 {
    /** 常见的验证码关键字 */
    public String[] verifyCodeKeywords;

    /** 含这些关键字的短信，先在关键字之前的文字里查找验证码 **/
    public String[] excludeKeywords;

    /** 带卡号的关键字，单独判断会拿最后一个数字作为验证码 */
    public String[] cardKeywords;

    /** 【】 里面的文字 */
    public String bracketText;

    public SmsCodeParser() {
        AppMethodBeat.i(140646);
        // Tried in this order and the first one the text contains wins, so "验证密码" is checked
        // before "验证码".
        verifyCodeKeywords = new String[] { "验证密码", "验证码", "动态密码", "动态码", "授权码", "校验码", "随机码", "注册码", "短信密码" };
        excludeKeywords = new String[] { "微信支付", "聚美", "美团网", "大众点评", "易宝支付", "中信银行", "马蜂窝", "网上国网", "51Talk", "短信随机码", "上海农商银行", "网商银行" };
        cardKeywords = new String[] { "云闪付卡(vivo)" };
        AppMethodBeat.o(140646);
    }

    @Override
    public String normalize(String input) {
        AppMethodBeat.i(140647);
        // input must be non-null since contains is called on it; null comes back when no keyword
        // occurs.
        for (String keyword : verifyCodeKeywords) {
            if (input.contains(keyword)) {
                String code = extractCodeFromText(input, keyword);
                AppMethodBeat.o(140647);
                return code;
            }
        }
        AppMethodBeat.o(140647);
        return null;
    }

    @Override
    public String denormalize(String code) {
        // Ignores its argument; null before any extraction got past the split check, "" after one
        // that found no 【】 group.
        return bracketText;
    }

    /**
     * 从短信中提取验证码
     *
     * @param keyword
     *            验证码关键字
     */
    public final String extractCodeFromText(String text, final String keyword) {
        // Example: "【腾讯科技】验证码：5253。" splits into "【腾讯科技】" and "：5253。"; the bracket is cut from
        // text and prefix, remainder is "验证码：5253。", "：" after the keyword picks no early path,
        // and findMatch returns 5253. keyword reaches split as a regex, which works for the
        // current keywords since none holds a metacharacter.
        AppMethodBeat.i(140648);
        // 关键字将短信分成两个部分
        String[] textArr = text.split(keyword);

        // 如果短信只由关键字组成，则textArr的length为0
        if (textArr.length > 0) {

            // 替换掉日期，如2019.01.01或2018-12-12
            Matcher datePatter = Pattern.compile("\\d{4}(\\-|\\/|\\.|\\:)\\d{1,2}\\1\\d{1,2}").matcher(text);
            // The separator is captured and must repeat, so 2019.01.01 matches but 2019.01-01 does
            // not; replace then drops every copy of that one date.
            if (datePatter.find()) {
                text = text.replace(datePatter.group(), "");
            }

            // 替换掉手机号，否则容易误识别
            Pattern phonePatter = Pattern.compile("1[3-9][0-9]\\d{8}");
            Matcher phoneMatcher = phonePatter.matcher(text);
            while (phoneMatcher.find()) {
                text = text.replace(phoneMatcher.group(), "");
            }

            // 部分短信验证码在【】里面（如：【腾讯科技】验证码：5253。），此时应该屏蔽掉
            Matcher bracketPatter = Pattern.compile("【(.*?)】").matcher(text);
            if (bracketPatter.find()) {
                bracketText = bracketPatter.group();
                text = text.replace(bracketText, "");
                // The bracket is cut from the prefix as well, so the prefix still occurs in text
                // when it is removed next.
                textArr[0] = textArr[0].replace(bracketText, "");
            } else {
                bracketText = "";
            }
            // 替换掉被拆分的第一部分
            String remainder = text.replace(textArr[0], "");

            Pattern pattern = Pattern.compile("(\\d{4,8})");
            Matcher matcher = pattern.matcher(remainder);

            // 针对部分手机短信会带卡号的判断
            if (containsCardKeyword(text)) {
                // Here the last digit run in remainder is taken rather than the first.
                String code = lastMatchedGroup(matcher);
                AppMethodBeat.o(140648);
                return code;
            } else if (isCodeContext(text, remainder, keyword)) {
                // Prefix first: "123456为您的验证码。请勿泄露" has "。" after the keyword, so "123456" comes
                // from the text before it.
                String code = findFirstMatch(pattern, matcher, textArr[0]);
                AppMethodBeat.o(140648);
                return code;
            }
            String code = findMatch(pattern, matcher, textArr[0]);
            AppMethodBeat.o(140648);
            return code;
        }
        // Reached only when text held nothing but copies of the keyword; bracketText is left
        // unchanged.
        AppMethodBeat.o(140648);
        return null;
    }

    public final boolean isCodeContext(String input, String text, String keyword) {
        AppMethodBeat.i(140650);
        // 关键字之后紧跟的字符是逗号、句号或右括号
        if (text.length() > keyword.length()) {
            // text here is remainder, which starts with the keyword when the prefix was cut from
            // it, so this index is the first character after the keyword.
            int position = keyword.length();
            char remainderChar = text.charAt(position);
            if (remainderChar == ',' || remainderChar == '，' || remainderChar == '.' || remainderChar == '。' || remainderChar == ')' || remainderChar == '）') {
                AppMethodBeat.o(140650);
                return true;
            }
        }
        for (String excludeWord : excludeKeywords) {
            if (input.contains(excludeWord)) {
                AppMethodBeat.o(140650);
                return true;
            }
        }
        AppMethodBeat.o(140650);
        return false;
    }

    // 先在关键字及其后面的文字中查找，找不到再查找关键字之前的部分
    public final String findMatch(Pattern pattern, Matcher matcher, String text) {
        AppMethodBeat.i(140652);
        if (matcher.find()) {
            String code = matcher.group(0);
            AppMethodBeat.o(140652);
            return code;
        } else { // 否则在关键字之前的部分查找
            Matcher newMatcher = pattern.matcher(text);
            if (newMatcher.find()) {
                String code = newMatcher.group(0);
                AppMethodBeat.o(140652);
                return code;
            }
        }
        AppMethodBeat.o(140652);
        return null;
    }

    /**
     * Reverse of findMatch: the prefix gets a fresh matcher and is searched first, and matcher
     * over remainder is advanced only when the prefix has no match.
     */
    public final String findFirstMatch(Pattern pattern, Matcher matcher, String text) {
        AppMethodBeat.i(140651);
        Matcher newMatcher = pattern.matcher(text);
        if (newMatcher.find()) {
            String code = newMatcher.group(0);
            AppMethodBeat.o(140651);
            return code;
        } else if (matcher.find()) {
            String code = matcher.group(0);
            AppMethodBeat.o(140651);
            return code;
        }
        AppMethodBeat.o(140651);
        return null;
    }

    public final boolean containsCardKeyword(String text) {
        AppMethodBeat.i(140649);
        for (String keyword : cardKeywords) {
            if (text.contains(keyword)) {
                AppMethodBeat.o(140649);
                return true;
            }
        }
        AppMethodBeat.o(140649);
        return false;
    }

    public final String lastMatchedGroup(Matcher matcher) {
        AppMethodBeat.i(140653);
        String lastMatchedGroup = "";
        while (matcher.find()) {
            lastMatchedGroup = matcher.group();
        }
        String result = (lastMatchedGroup == null || lastMatchedGroup.isEmpty()) ? null : lastMatchedGroup;
        AppMethodBeat.o(140653);
        return result;
    }

}
