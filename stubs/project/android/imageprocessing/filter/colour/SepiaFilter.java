/*
 * Stand-in for the AndroidFastImageProcessing library's SepiaFilter (served by no registry): it hands
 * frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class SepiaFilter extends BasicFilter {
}
