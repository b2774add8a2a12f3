/*
 * Declares a query surface, extending RegistryBase, over nodes, simple and wrapped nodes,
 * definitions, parameters, ranges and ports. Most methods are predicates or accessors that map one
 * of these forms to a related one. A few return new nodes: withStatus, withFlag, withNodeFlag,
 * normalize, combine and transform. Lists and collections come back as raw types, so callers must
 * cast their elements.
 */
package collect;

import java.util.Collection;
import java.util.List;

import rules.Policy;

public interface Registry extends RegistryBase {

  /**
   * toItem and nodeOf convert between Node and Item in opposite directions.
   */
  Item toItem(final Node node);

  Node nodeOf(final Item port);

  boolean isResolved(final SimpleNode input);

  Variant variantOf(final SimpleNode input);

  boolean isFresh(final WrappedNode value);

  boolean isComposite(final Node node);

  Source sourceOf(final WrappedNode value);

  Bound boundOf(final Range name);

  Items itemsOf(final SimpleNode node);

  Direction directionOf(final Item port);

  int itemCount(final Node node);

  List findMatching(final SimpleNode node, final Definition value);

  boolean isStored(final SimpleNode node);

  SimpleNode toSimpleNode(final Node node);

  boolean isOpen(final Node node);

  SimpleNode normalize(final SimpleNode input);

  boolean isOptional(final Node node);

  boolean isFlexible(final Node node);

  Definition definitionOf(final Node node);

  Policy.Mode policyModeOf(final SimpleNode node);

  SimpleNode withStatus(final SimpleNode node, final Status value);

  /**
   * Indexed access into a definition's parameters. parameterCount and parametersOf give the same
   * definition's parameters as a count and as a list.
   */
  Parameter parameterAt(final Definition name, final int index);

  Item itemOf(final Source value);

  int parameterCount(final Definition name);

  Node unwrap(final WrappedNode value);

  Direction parameterDirection(final Parameter type);

  Status statusOf(final WrappedNode value);

  boolean isError(final Node node);

  SimpleNode withFlag(final SimpleNode input, final boolean structure);

  boolean isLiteral(final SimpleNode node);

  /**
   * Takes a raw list of ports and yields a single Node.
   */
  Node combine(final List ports);

  Definition simpleDefinitionOf(final SimpleNode node);

  int sizeOf(final Items ports);

  SimpleNode lowerSimpleNode(final Node node);

  List childrenOf(final Node node);

  SimpleNode lowerEnd(final Range name);

  /**
   * Items is read through the registry by slot, with sizeOf giving its length.
   */
  Item itemAt(final Items ports, final int slot);

  SimpleNode upperEnd(final Range name);

  boolean isAbstract(final Definition name);

  WrappedNode asWrapped(final SimpleNode node);

  Collection membersOf(final Definition name);

  boolean isStub(final Node node);

  SimpleNode upperSimpleNode(final Node node);

  RangeKind rangeKindOf(final Range name);

  boolean isDeferred(final Node node);

  Parameter primaryParameter(final Definition name);

  boolean isPrimitive(final Node node);

  boolean isFinal(final Definition name);

  boolean isSingle(final SimpleNode node);

  Collection relatedOf(final SimpleNode node);

  boolean isInline(final Node node);

  boolean sameDefinition(final Definition name, final Definition type);

  List parametersOf(final Definition name);

  List boundsOf(final Parameter slot);

  SimpleNode fromVariant(final Variant value);

  boolean isWildcard(final Item port);

  boolean isPlain(final SimpleNode input);

  boolean isStable(final WrappedNode value);

  Item itemOfNodeAt(final SimpleNode input, final int slot);

  boolean isLocal(final Definition name);

  Range rangeOf(final Node node);

  boolean isCaptured(final SimpleNode node);

  boolean isPublic(final Definition name);

  boolean isIntersection(final Definition name);

  Node transform(final Node node);

  boolean isInterface(final Definition name);

  Node withNodeFlag(final Node node, final boolean construct);

  boolean dependsOn(final Parameter slot, final Definition name);

  boolean isRecursive(final Node node);

  boolean isBuiltin(final Definition name);

  boolean isDefinite(final SimpleNode input);

  Item itemOfAt(final Node node, final int slot);
}
