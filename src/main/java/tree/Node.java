/*
 * Traversable, collectable tree element that can report its root group.
 */
package tree;

import structure.Group;

import structure.Traversable;

import collect.Collectable;

public interface Node extends Traversable, Collectable {

	Group getRoot();
}
