/*
 * A blur pass built on the container base, with 2 passed to the base constructor, whose shader
 * source comes from the animated blur builder and whose sigma goes to the u_Sigma uniform whenever
 * uniforms are applied.
 */
package animation;

import android.opengl.GLES20;

public class AnimatedSigmaBlurEffect extends filter.ContainerComponent {
    private int sigmaLocation;
    private float sigma;
    int frameCount = 0;

    public AnimatedSigmaBlurEffect() {
        super(2);
    }

    public float getSigma() {
        return sigma;
    }

    public void setSigma(float sigma) {
        this.sigma = sigma;
    }

    @Override
    protected void drawTimed() {
        System.currentTimeMillis();
        super.drawTimed();
        System.currentTimeMillis();
    }

    @Override
    protected String getShaderName() {
        return shader.AnimatedBlurShader.build("");
    }

    @Override
    protected void initLocations() {
        super.initLocations();
        // setSigma only changes the field, so a new value reaches the shader at the next
        // applyUniforms, which uses this location.
        this.sigmaLocation = GLES20.glGetUniformLocation(this.program, "u_Sigma");
    }

    @Override
    protected void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.sigmaLocation, this.sigma);
    }
}
