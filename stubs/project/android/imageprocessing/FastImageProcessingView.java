/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry): a plain View in place
 * of the GLSurfaceView. requestRender draws a frame through the pipeline at once, and the view shows
 * the last frame that reached the screen.
 */
package project.android.imageprocessing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class FastImageProcessingView extends View {

	private FastImageProcessingPipeline pipeline;

	public FastImageProcessingView(Context context) {
		super(context);
	}

	public FastImageProcessingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPipeline(FastImageProcessingPipeline pipeline) {
		this.pipeline = pipeline;
		pipeline.view = this;
	}

	public void requestRender() {
		if (pipeline != null) {
			pipeline.onDrawFrame();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		requestRender();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (pipeline != null && pipeline.screenFrame != null) {
			canvas.drawBitmap(pipeline.screenFrame, null, new Rect(0, 0, getWidth(), getHeight()), null);
		}
	}
}
