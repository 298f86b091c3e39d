/*
 * Builds render views as TextureRenderView instances wrapped in ScaleAwareRenderView, so the
 * wrapper decides the scale type.
 */
package app.render;

import app.renderer.RenderView;
import app.renderer.RenderViewFactory;

import android.content.Context;

import com.elnedor.mchet.widget.exo.dkPlayer.render.TextureRenderView;

public class TextureRenderViewFactory extends RenderViewFactory {

    /**
     * Each call returns a new factory instance.
     */
    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public RenderView createRenderView(Context context) {
        return new ScaleAwareRenderView(new TextureRenderView(context));
    }
}
