/*
 * A texture pass that only supplies the passthrough shader source to TextureBase.
 */
package animation;

public class PassthroughEffect extends TextureBase {
    @Override
    protected String getShaderName() {
        return shader.PassthroughShader.build("");
    }
}
