package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mint.dom.Node;
import com.baidu.mint.dom.Template;

import org.json.JSONObject;

/**
 * The view renderer that {@link TemplateViewManager} makes: it gives a template container whose
 * view group holds the views of the template's nodes, a text node (one with text and no children)
 * as a text view ({@link MintTextViewStyler}), every other node as a layout
 * ({@link MintLayoutFactory}) holding its children's views, each placed at its node's place and
 * styled by its node's attributes, an image node showing the picture of its src; its events run the modules of the engine's dispatcher with the
 * container as their parameters.
 */
public class DefaultTemplateRenderer implements TemplateRenderer {
    public Context context;
    public TemplateCacheManager config;
    public ImageSource listenerManager;

    public DefaultTemplateRenderer(Context context, TemplateCacheManager config, ImageSource listenerManager) {
        this.context = context;
        this.config = config;
        this.listenerManager = listenerManager;
    }

    @Override
    public TemplateContainer create(Template template, JSONObject data) {
        TemplateContainer container = TemplateContainer.create();
        container.bindTemplate(template);
        Node root = template.getRoot();
        if (root != null && context != null) {
            ModuleInvoker dispatcher = listenerManager == null ? null : listenerManager.getSnapshot();
            NodeViewBuilder layouts = new MintLayoutFactory(dispatcher, config);
            NodeViewBuilder texts = new MintTextViewStyler(dispatcher, config);
            View rootView = build(root, container, layouts, texts);
            if (!(rootView instanceof ViewGroup)) {
                FrameLayout frame = new FrameLayout(context);
                frame.addView(rootView);
                rootView = frame;
            }
            container.setContainer((ViewGroup) rootView);
        }
        return container;
    }

    @SuppressWarnings("unchecked")
    private View build(Node node, TemplateContainer container, NodeViewBuilder layouts, NodeViewBuilder texts) {
        boolean text = node.getChildren().isEmpty() && node.getAttribute("text") != null && node.getAttribute("src") == null;
        NodeViewBuilder builder = text ? texts : layouts;
        View view = builder.buildView(context, node);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = node.getLeft();
        params.topMargin = node.getTop();
        builder.applyAttributes(view, node.attributeIterator());
        String src = node.getAttribute("src");
        if (src != null && config != null) {
            // an image element shows the picture it names
            config.resourceFetcher.loadImageInto(view, src);
        }
        builder.applyEvents(container, view, node.eventAttributeIterator());
        if (view instanceof ViewGroup) {
            for (Node child : node.getChildren()) {
                ((ViewGroup) view).addView(build(child, container, layouts, texts));
            }
        }
        return view;
    }

    @Override
    public void release() {
        this.context = null;
        this.config = null;
        this.listenerManager = null;
    }
}
