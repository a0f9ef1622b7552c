/*
 * Transition node that expects one fixed character and always moves on to its next node. Both
 * kinds of transition return the node's own character, but only a matching input sets the flag to
 * true. A mismatch or the default transition returns false with the stored character rather than
 * the input. toString renders the chain as the character in braces, then an arrow, then the next
 * node.
 */
package io.super_.cart;

public final class CharTransitionNode extends TransitionNode {
    public final char value;

    public CharTransitionNode(TransitionNode next, char c) {
        super(next);
        this.value = c;
    }

    @Override
    public final TransitionResult defaultTransition() {
        TransitionNode next = this.next;
        // next must be set before any transition, because the check runs before the result is
        // built.
        ImageLoader.checkNotNullValue(next);
        return new TransitionResult(next, Character.valueOf(this.value), false, Character.valueOf(this.value));
    }

    @Override
    public final TransitionResult transition(char c) {
        TransitionNode next = this.next;
        ImageLoader.checkNotNullValue(next);
        if (this.value == c) {
            return new TransitionResult(next, Character.valueOf(c), true, Character.valueOf(c));
        }
        return new TransitionResult(next, Character.valueOf(this.value), false, Character.valueOf(this.value));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append(this.value);
        sb.append("} -> ");
        TransitionNode next = this.next;
        sb.append(next == null ? "null" : next.toString());
        return sb.toString();
    }
}
