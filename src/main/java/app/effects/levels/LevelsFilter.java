/*
 * Shader filter that sends one float, fixed at construction, to the shader's "u_Levels" uniform.
 * onInit looks up the uniform's location once, and onPreDraw uploads the value before each draw.
 */
package app.effects.levels;

import android.opengl.GLES20;

import gl.EglRenderer;

import render.ShaderFilter;

public class LevelsFilter extends ShaderFilter {

    private int levelsLocation;

    private float levels;

    public LevelsFilter(float levels) {
        super();
        this.levels = levels;
    }

    @Override
    protected String getShaderSource() {
        return EglRenderer.resolveShader("");
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Called after super.onInit() so the inherited program can be queried; the location is
        // cached for later draws.
        levelsLocation = GLES20.glGetUniformLocation(program, "u_Levels");
    }

    @Override
    protected void onPreDraw() {
        super.onPreDraw();
        // There is no setter in this class, so the same levels value is sent every frame.
        GLES20.glUniform1f(levelsLocation, levels);
    }
}
