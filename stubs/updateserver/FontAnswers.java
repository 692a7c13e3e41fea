/*
 * The replacement server's ACG fonts: the font list that the font screen pages through
 * (GET v5/fonts/list?sf=OFFSET&num=COUNT: a JSON array of the fonts from the offset on, each with
 * its id, name ("description"), token, package link, picture and size), where the ACG font's
 * package lies (GET /v5/skinfont/getlist?type=N: "error" 0 and the package's "file"), and the
 * files: /fontpkg/TOKEN.zip a font's package (a zip of TOKEN.ttf), /fontpkg/TOKEN.png its picture
 * (a solid bar in the font's own colour), /fontpkg/acgfont.zip the ACG font's package (acgfont.ttf).
 * The server keeps one set of glyphs, the keyboard's own key font of the app's assets, and hands
 * it out in every package.
 */
package updateserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FontAnswers {
    /** The fonts the server holds, in the list's order. */
    static final String[] NAMES = {"Sakura", "Moon Rabbit", "Starlight", "Candy", "Pixel Hero", "Magic Girl",
            "Mecha", "Chibi", "Summer Festival", "Ninja", "Idol Stage", "Cat Paw", "Dragon", "Rainbow",
            "Comic Bubble", "Snow Fox"};

    private FontAnswers() {
    }

    static String token(int i) {
        return "acgstore" + (i + 1);
    }

    static int indexOf(String token) {
        for (int i = 0; i < NAMES.length; i++) {
            if (token(i).equals(token)) {
                return i;
            }
        }
        return -1;
    }

    private static String base() {
        return "http://localhost:" + UpdateServer.HTTP_PORT + "/fontpkg/";
    }

    /** A page of the font list: num fonts from the offset sf on (none past the end). */
    static String list(Map<String, String> params) throws JSONException {
        int from = number(params.get("sf"), 0);
        int count = number(params.get("num"), 12);
        JSONArray fonts = new JSONArray();
        for (int i = Math.max(from, 0); i < NAMES.length && i < from + count; i++) {
            fonts.put(new JSONObject()
                    .put("id", String.valueOf(i + 1))
                    .put("description", NAMES[i])
                    .put("font_file_token", token(i))
                    .put("download_link", base() + token(i) + ".zip")
                    .put("banner_pic", base() + token(i) + ".png")
                    .put("font_file_size", String.valueOf(glyphs().length)));
        }
        return fonts.toString();
    }

    /** Where the ACG font's package lies. */
    static String acgPackage(Map<String, String> params) throws JSONException {
        return new JSONObject().put("error", 0).put("msg", "")
                .put("data", new JSONObject().put("file", base() + "acgfont.zip")).toString();
    }

    /** A font's package or picture under /fontpkg/, or 404. */
    static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/fontpkg/".length());
        int dot = name.lastIndexOf('.');
        String token = dot < 0 ? name : name.substring(0, dot);
        byte[] body = null;
        String type = "application/zip";
        if ("acgfont.zip".equals(name)) {
            body = zip("acgfont.ttf");
        } else if (indexOf(token) >= 0 && name.endsWith(".zip")) {
            body = zip(token + ".ttf");
        } else if (indexOf(token) >= 0 && name.endsWith(".png")) {
            body = picture(indexOf(token));
            type = "image/png";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] glyphs() {
        try {
            return Files.readAllBytes(new File("src/main/assets/keymap.ttf").toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    private static byte[] zip(String entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(glyphs());
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static byte[] picture(int i) throws IOException {
        BufferedImage image = new BufferedImage(320, 80, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor(i / (float) NAMES.length, 0.5f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
