/*
 * A single blur pass whose sigma is fixed at construction and sent to the u_Sigma uniform whenever
 * uniforms are applied.
 */
package animation;

import android.opengl.GLES20;

import pipeline.FilterNode;

public class FixedSigmaBlurEffect extends TextureBase {
    private int sigmaLocation;
    private float sigma;

    public FixedSigmaBlurEffect(float sigma) {
        super();
        this.sigma = sigma;
    }

    @Override
    public void apply(int parentTextureHandle, FilterNode filterNode, boolean glResized) {
        // When the GL surface changed, onResize runs first. The pass then takes the parent's
        // texture as input and the node's width and height, so render draws at that size.
        if (glResized) {
            onResize();
        }
        this.inputTexture = parentTextureHandle;
        setWidth(filterNode.getWidth());
        setHeight(filterNode.getHeight());
        render();
    }

    @Override
    protected String getShaderName() {
        return shader.FixedBlurShader.build("");
    }

    @Override
    protected void initLocations() {
        super.initLocations();
        this.sigmaLocation = GLES20.glGetUniformLocation(this.program, "u_Sigma");
    }

    @Override
    protected void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.sigmaLocation, this.sigma);
    }
}
