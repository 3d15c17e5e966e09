package app.common.ui;

import S.c_2;

public final class MainComposables {
    public static final MainComposables INSTANCE = new MainComposables();
    /**
     * Each lambda is built once under a fixed key, the same key it passes to K.p_2.Q.
     */
    public static hd.q_2 previewBoxContent = c_2.c(1647713896, false, PreviewBoxContent.INSTANCE);
    public static hd.p_2 previewButtonContent = c_2.c(759190550, false, PreviewButtonContent.INSTANCE);

    public final hd.q_2 getPreviewBoxContent() {
        return previewBoxContent;
    }

    public final hd.p_2 getPreviewButtonContent() {
        return previewButtonContent;
    }
}
