/*
 * Stand-in for the AndroidFastImageProcessing library's SketchFilter (served by no registry): it hands
 * frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class SketchFilter extends BasicFilter {
}
