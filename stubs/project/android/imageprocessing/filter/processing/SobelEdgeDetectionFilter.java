/*
 * Stand-in for the AndroidFastImageProcessing library's SobelEdgeDetectionFilter (served by no registry): it hands
 * frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class SobelEdgeDetectionFilter extends BasicFilter {
}
