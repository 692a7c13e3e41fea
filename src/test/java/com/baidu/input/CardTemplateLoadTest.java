package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.CardManager;
import com.baidu.TemplateCallback;
import com.baidu.TemplateViewManager;
import com.baidu.input.imebusiness.card.TemplateWrapper;
import com.baidu.mint.dom.Node;
import com.baidu.mint.dom.Template;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import updateserver.UpdateServer;

/**
 * A search card template that the server adds (type "1"): CardManager downloads its zip, unpacks
 * it, reads its html and style sheet into the template's nodes and keeps it; a card's data is then
 * bound to a copy of it at the card's size.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTemplateLoadTest {
    private static final String HTML = "<html><body>"
            + "<div width=\"50%\" src=\"pic.png\" onclick=\"toast.show({{title}})\">{{title}}</div></body></html>";

    private UpdateServer server;

    @Before
    public void setUp() throws Exception {
        server = UpdateServer.start();
        ImeOnField.start();
    }

    @Test
    public void addedTemplateIsDownloadedParsedAndBoundToTheCardsData() throws Exception {
        String url = server.setFile("tpl_1016.zip", zip("card.html", HTML));
        CardManager cards = CardManager.getInstance(RuntimeEnvironment.getApplication());

        cards.handleTemplateWrapper(new TemplateWrapper("1016", "2", url, TemplateWrapper.TYPE_ADD));
        Template template = null;
        for (int i = 0; i < 100 && template == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            template = TemplateViewManager.getInstance().config.memoryCache.getTemplate("1016");
        }
        assertNotNull("the template was not loaded", template);
        Node title = template.getRoot().getChildren().get(0);
        assertEquals("div", title.getTagName());
        // a relative path is resolved against the folder the zip was unpacked to
        assertTrue(title.getAttribute("src"), title.getAttribute("src").endsWith("/1016/pic.png"));
        assertEquals("{{title}}", title.getAttribute("text"));
        assertEquals("toast", title.eventAttributeIterator().next().getHandlers().get(0).getId());

        CountDownLatch bound = new CountDownLatch(1);
        AtomicReference<Template> card = new AtomicReference<>();
        TemplateViewManager.getInstance().loadDataPage("1016", url, new JSONObject().put("title", "你好"),
                400, 120, new TemplateCallback() {
                    @Override
                    public void onSuccess(Template t) {
                        card.set(t);
                        bound.countDown();
                    }

                    @Override
                    public void onFail(String message) {
                        bound.countDown();
                    }
                });
        assertTrue(bound.await(10, TimeUnit.SECONDS));
        Node boundTitle = card.get().getRoot().getChildren().get(0);
        assertEquals("你好", boundTitle.getAttribute("text"));
        assertEquals(200, boundTitle.getWidth());
        assertEquals(120, boundTitle.getHeight());
        // the kept template stays unbound
        assertEquals("{{title}}", title.getAttribute("text"));
    }

    private static byte[] zip(String name, String content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return bytes.toByteArray();
    }
}
