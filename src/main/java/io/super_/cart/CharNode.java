/*
 * A mask node that expects one fixed character and passes on to its child in every case, whether
 * or not the input matched. The returned StepResult carries the character to emit and a flag
 * telling whether the input was the expected one.
 */
package io.super_.cart;

public final class CharNode extends MaskNode {
    public final char character;

    @Override
    public final StepResult matchNext(char c) {
        StepResult stepResult;
        // On a mismatch the node's own character is returned instead of the input, with the flag
        // false.
        if (this.character == c) {
            MaskNode node = this.child;
            ImageLoader.checkNotNullValue(node);
            stepResult = new StepResult(node, Character.valueOf(c), true, null);
        } else {
            MaskNode node2 = this.child;
            ImageLoader.checkNotNullValue(node2);
            stepResult = new StepResult(node2, Character.valueOf(this.character), false, null);
        }
        return stepResult;
    }

    @Override
    public final StepResult matchEnd() {
        MaskNode node = this.child;
        ImageLoader.checkNotNullValue(node);
        return new StepResult(node, Character.valueOf(this.character), false, null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.start("");
        builder.append(this.character);
        builder.append(" -> ");
        MaskNode node = this.child;
        builder.append(node == null ? "null" : node.toString());
        return builder.toString();
    }

    public CharNode(MaskNode child, char c) {
        super(child);
        ImageLoader.checkParamNotNull(child, "child");
        this.character = c;
    }
}
