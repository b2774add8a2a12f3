/*
 * Combines declaration and owner roles and exposes a model's behavior, appearance, label item and
 * palette.
 */
package model;

import base.Declaration;
import base.Owner;

import palettes.Palette;

import traits.Appearance;
import traits.Behavior;

public interface Model extends Declaration, Owner {

    Behavior getBehavior();

    Appearance getAppearance();

    NamedItem getLabel();

    Palette getPalette();

}
