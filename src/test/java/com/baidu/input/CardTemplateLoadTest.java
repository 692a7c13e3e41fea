package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.CardManager;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.ResourceLoader3;
import com.baidu.StatisticsManager;
import com.baidu.TemplateCallback;
import com.baidu.TemplateManager;
import com.baidu.TemplateViewManager;
import com.baidu.input.imebusiness.card.TemplateWrapper;
import com.baidu.mint.dom.Node;
import com.baidu.mint.dom.Template;
import com.baidu.mint.render.view.MintLayout;
import com.baidu.mint.render.view.MintTextView;

import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import updateserver.UpdateServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


/**
 * A search card template that the server adds (type "1"): CardManager downloads its zip, unpacks
 * it, reads its html into the template's nodes and keeps it; a card of it then shows its data,
 * bound to a copy of it at the card's size, as the template's views.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTemplateLoadTest {
    private static final String HTML = "<html><body>"
            + "<div width=\"50%\" onclick=\"toast.show({{title}})\">{{title}}</div><img src=\"pic.png\"/></body></html>";

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        ImeOnField.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the zip at its own port, as the card server offers a template's zip. */
    private String serve(String name, byte[] zip) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/" + name, exchange -> {
            exchange.sendResponseHeaders(200, zip.length);
            exchange.getResponseBody().write(zip);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    @Test
    public void addedTemplateIsDownloadedParsedAndBoundToTheCardsData() throws Exception {
        String url = serve("tpl_1016.zip", zip("card.html", HTML));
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
        String src = template.getRoot().getChildren().get(1).getAttribute("src");
        assertTrue(src, src.startsWith("file://") && src.endsWith("/1016/pic.png"));
        assertEquals("{{title}}", title.getAttribute("text"));
        assertEquals("toast", title.eventAttributeIterator().next().getHandlers().get(0).getId());

        // the template joins the known ones once loaded
        assertTrue(becomesKnown("1016"));

        // a card of that template: its data bound to a copy at the card's size, drawn as views
        AtomicReference<View> card = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        cards.load("1016", 0, new JSONObject().put("title", "你好"), 400, 120, new ResourceLoader3.LoadCallback() {
            @Override
            public void onSuccess(View view, String msg) {
                card.set(view);
            }

            @Override
            public void onFail(String msg) {
                failure.set(msg);
            }
        });
        for (int i = 0; i < 100 && card.get() == null && failure.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(failure.get() + " " + card.get(), card.get() instanceof MintLayout);
        MintLayout body = (MintLayout) card.get();
        View titleView = body.getChildAt(0);
        assertTrue(titleView instanceof MintTextView);
        assertEquals("你好", ((MintTextView) titleView).getText().toString());
        assertEquals(200, titleView.getLayoutParams().width);
        assertEquals(120, titleView.getLayoutParams().height);
        assertTrue(titleView.hasOnClickListeners());
        // the kept template stays unbound
        assertEquals("{{title}}", title.getAttribute("text"));
        // a tap runs the card's handler, which shows a toast; the card source's listener counts it
        titleView.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(StatisticsManager.getInstance().drainKeyedCounts().keySet().toString().contains("_1016_"));
    }

    /**
     * The "search_tpl_version" notice makes CardManager ask the server what changed in its
     * templates (TemplateQuery's form post): the server's newer template is downloaded, kept and
     * binds a card's data.
     */
    @Test
    public void theTemplateNoticeLoadsTheServersNewTemplate() throws Exception {
        UpdateServer updates = UpdateServer.start();
        updates.holdCardTemplate("3002", 4, "<html><body><div>{{title}}</div></body></html>");
        try {
            ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
            updates.setNotice("search_tpl_version", 7, "/v5/search/tpl_version", "{\"version\":7}");
            CountDownLatch done = new CountDownLatch(1);
            ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
            assertTrue(done.await(30, TimeUnit.SECONDS));

            boolean known = false;
            for (int i = 0; i < 100 && !known; i++) {
                Thread.sleep(50);
                AtomicReference<Boolean> has = new AtomicReference<>();
                TemplateManager.getInstance().subscribe(templates -> has.set(templates.containsKey("3002")));
                for (int j = 0; j < 100 && has.get() == null; j++) {
                    Thread.sleep(10);
                }
                known = Boolean.TRUE.equals(has.get());
            }
            assertTrue("the server's template was not kept", known);

            AtomicReference<View> card = new AtomicReference<>();
            CardManager.getInstance(RuntimeEnvironment.getApplication()).load("3002", 0,
                    new JSONObject().put("title", "天气"), 400, 120, new ResourceLoader3.LoadCallback() {
                        @Override
                        public void onSuccess(View view, String msg) {
                            card.set(view);
                        }

                        @Override
                        public void onFail(String msg) {
                        }
                    });
            for (int i = 0; i < 100 && card.get() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("天气", ((MintTextView) ((MintLayout) card.get()).getChildAt(0)).getText().toString());
        } finally {
            updates.setNotice("search_tpl_version", 0, "/v5/search/tpl_version", "null");
            updates.dropCardTemplate("3002");
        }
    }

    @Test
    public void aTemplateKeptOnDiskLoadsWithoutTheServerAndAnEvictedOneIsFetchedAgain() throws Exception {
        String url = serve("tpl_1028.zip", zip("card.html", HTML));
        CardManager.getInstance(RuntimeEnvironment.getApplication());
        TemplateViewManager engine = TemplateViewManager.getInstance();
        assertTrue(load(engine, "1028", url).startsWith("ok"));
        server.stop(0);
        engine.clearCache();

        assertEquals("ok {{title}}", load(engine, "1028", url));
        engine.clearCache();
        engine.config.cacheStrategy.evict("1028");
        assertEquals("download template file fail", load(engine, "1028", url));
    }

    /**
     * The card engine is released while a card is being drawn: the card gets no view, and its
     * request is told that it failed instead of being left loading.
     */
    @Test
    public void aCardThatCannotBeDrawnIsReportedAsFailed() throws Exception {
        String url = serve("tpl_1040.zip", zip("card.html", HTML));
        // this test's application set a card strategy of its own: a new manager inits it
        CardManager.instance = null;
        CardManager cards = CardManager.getInstance(RuntimeEnvironment.getApplication());
        cards.handleTemplateWrapper(new TemplateWrapper("1040", "2", url, TemplateWrapper.TYPE_ADD));
        assertTrue(becomesKnown("1040"));
        ShadowLooper.idleMainLooper();

        AtomicReference<View> card = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        try {
            cards.load("1040", 0, new JSONObject().put("title", "你好"), 400, 120, new ResourceLoader3.LoadCallback() {
                @Override
                public void onSuccess(View view, String msg) {
                    card.set(view);
                }

                @Override
                public void onFail(String msg) {
                    failure.set(msg);
                }
            });
            // the bound template waits on the main thread to be drawn
            for (int i = 0; i < 200 && Shadows.shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(25);
            }
            cards.release();
            ShadowLooper.idleMainLooper();
            assertNull(card.get());
            assertNotNull(failure.get());
        } finally {
            cards.initEngine(RuntimeEnvironment.getApplication());
        }
    }

    /** Whether the template manager comes to list the template among the known ones. */
    private static boolean becomesKnown(String id) throws Exception {
        for (int i = 0; i < 100; i++) {
            AtomicReference<Boolean> has = new AtomicReference<>();
            TemplateManager.getInstance().subscribe(templates -> has.set(templates.containsKey(id)));
            for (int j = 0; j < 100 && has.get() == null; j++) {
                Thread.sleep(10);
            }
            if (Boolean.TRUE.equals(has.get())) {
                return true;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return false;
    }

    private static String load(TemplateViewManager engine, String id, String url) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> result = new AtomicReference<>();
        engine.loadData(id, url, new TemplateCallback() {
            @Override
            public void onSuccess(Template template) {
                result.set("ok " + template.getRoot().getChildren().get(0).getAttribute("text"));
                done.countDown();
            }

            @Override
            public void onFail(String message) {
                result.set(message);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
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
