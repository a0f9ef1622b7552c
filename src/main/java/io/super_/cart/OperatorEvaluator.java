/*
 * Evaluates script operators on ScriptValue operands for one of three operator groups chosen by
 * operatorKind. The constructor registers the group's ScriptOperator entries in the inherited
 * operators list. evaluate then checks the argument count, evaluates operands through the
 * ProductScope, and dispatches on the operator's ordinal. Comparisons use the static looseEquals,
 * lessThan and lessThanOrEqual helpers, which coerce composite, string, boolean and number values
 * before comparing.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.NullValue;
import com.google.crypto.tink.shaded.protobuf.StringValue;

import java.util.List;

public final class OperatorEvaluator extends OperatorHandler {
    public final int operatorKind;

    /**
     * Kind 1 registers logical operators, 2 arithmetic ones, and any other value the comparison
     * operators.
     */
    public OperatorEvaluator(int n)
    {
        this.operatorKind = n;
        switch (operatorKind)
        {
            case 1:
                this.operators.add(ScriptOperator.AND);
                this.operators.add(ScriptOperator.NOT);
                this.operators.add(ScriptOperator.OR);
                break;
            case 2:
                this.operators.add(ScriptOperator.ADD);
                this.operators.add(ScriptOperator.DIVIDE);
                this.operators.add(ScriptOperator.MODULUS);
                this.operators.add(ScriptOperator.MULTIPLY);
                this.operators.add(ScriptOperator.NEGATE);
                this.operators.add(ScriptOperator.POST_DECREMENT);
                this.operators.add(ScriptOperator.POST_INCREMENT);
                this.operators.add(ScriptOperator.PRE_DECREMENT);
                this.operators.add(ScriptOperator.PRE_INCREMENT);
                this.operators.add(ScriptOperator.SUBTRACT);
                break;
            default:
                this.operators.add(ScriptOperator.EQUALS);
                this.operators.add(ScriptOperator.GREATER_THAN);
                this.operators.add(ScriptOperator.GREATER_THAN_EQUALS);
                this.operators.add(ScriptOperator.IDENTITY_EQUALS);
                this.operators.add(ScriptOperator.IDENTITY_NOT_EQUALS);
                this.operators.add(ScriptOperator.LESS_THAN);
                this.operators.add(ScriptOperator.LESS_THAN_EQUALS);
                this.operators.add(ScriptOperator.NOT_EQUALS);
                break;
        }
    }

    // The inner switches branch on ScriptOperator ordinals
    @Override
    public final ScriptValue evaluate(String str, ProductScope scope, List list)
    {
        ScriptValue lastScope;
        int opcode;
        switch (this.operatorKind)
        {
            case 0:
            {
                OperatorUtils.checkArgCount(OperatorUtils.operatorOf(str).name(), 2, list);
                // Both operands are evaluated, left first, before the ordinal is dispatched, so
                // their side effects occur even if the operator then proves unsupported.
                ScriptValue lhs = scope.evaluate((ScriptValue) list.get(0));
                ScriptValue rhs = scope.evaluate((ScriptValue) list.get(1));
                opcode = OperatorUtils.operatorOf(str).ordinal();
                boolean flag;
                switch (opcode)
                {
                    case 23:
                        flag =looseEquals(lhs,rhs);
                        break;
                    case 48:
                        flag =!looseEquals(lhs,rhs);
                        break;
                    case 42:
                        flag =lessThan(lhs,rhs);
                        break;
                    case 43:
                        flag =lessThanOrEqual(lhs,rhs);
                        break;
                    // Ordinals 37 and 38 call the less-than helpers with operands swapped, so they
                    // test rhs < lhs and rhs <= lhs.
                    case 37:
                        flag =lessThan(rhs,lhs);
                        break;
                    case 38:
                        flag =lessThanOrEqual(rhs,lhs);
                        break;
                    case 39:
                        flag =OperatorUtils.strictEquals(lhs,rhs);
                        break;
                    case 40:
                        flag =!OperatorUtils.strictEquals(lhs,rhs);
                        break;
                    default:
                        unsupported(str);
                        // throw null ends the branch so flag is definitely assigned below; if
                        // unsupported ever returned normally, Java would throw a
                        // NullPointerException here.
                        throw null;
                }
                return flag? ScriptValue.TRUE :ScriptValue.FALSE;
            }
            case 1:
            {
                opcode = OperatorUtils.operatorOf(str).ordinal();
                switch (opcode)
                {
                    // Ordinal 1 short-circuits: the second operand is evaluated only when the
                    // first is truthy, and the operand value itself, not a new boolean, is
                    // returned.
                    case 1:
                        OperatorUtils.checkArgCount(ScriptOperator.AND.name(), 2, list);
                        lastScope = scope.evaluate((ScriptValue) list.get(0));
                        if (lastScope.booleanValue())
                            lastScope = scope.evaluate((ScriptValue) list.get(1));
                        return lastScope;
                    // Ordinal 47 always yields a new BooleanValue holding the negated truthiness
                    // of its single operand.
                    case 47:
                        OperatorUtils.checkArgCount(ScriptOperator.NOT.name(), 1, list);
                        return new BooleanValue(!scope.evaluate((ScriptValue) list.get(0)).booleanValue());
                    // Mirror of the ordinal 1 case: the second operand is evaluated only when the
                    // first is falsy, and whichever value was evaluated last is returned.
                    case 50:
                        OperatorUtils.checkArgCount(ScriptOperator.OR.name(), 2, list);
                        lastScope = scope.evaluate((ScriptValue) list.get(0));
                        if (!lastScope.booleanValue())
                            lastScope = scope.evaluate((ScriptValue) list.get(1));
                        return lastScope;
                    default:
                        unsupported(str);
                        throw null;
                }
            }
            default:
            {
                opcode = OperatorUtils.operatorOf(str).ordinal();
                switch (opcode)
                {
                    case 0:
                    {
                        OperatorUtils.checkArgCount(ScriptOperator.ADD.name(), 2, list);
                        ScriptValue lhs = scope.evaluate((ScriptValue) list.get(0));
                        ScriptValue rhs = scope.evaluate((ScriptValue) list.get(1));
                        ScriptValue result;
                        // A string or composite on either side turns the addition into
                        // concatenation of both string forms; only otherwise are the number forms
                        // summed.
                        if ((lhs instanceof CompositeValue) || (lhs instanceof StringValue)
                                || (rhs instanceof CompositeValue) || (rhs instanceof StringValue))
                        {
                            // String.valueOf turns a null string form into the text null instead
                            // of failing.
                            String s = String.valueOf(lhs.stringValue()).concat(String.valueOf(rhs.stringValue()));
                            result = new StringValue(s);
                        }
                        else
                        {
                            result = new NumberValue(lhs.numberValue() + rhs.numberValue());
                        }
                        return result;
                    }
                    case 21:
                        OperatorUtils.checkArgCount(ScriptOperator.DIVIDE.name(), 2, list);
                        // Double division: 1 / 0 gives Infinity and 0 / 0 gives NaN rather than
                        // throwing.
                        return new NumberValue(scope.evaluate((ScriptValue) list.get(0)).numberValue() / scope.evaluate((ScriptValue) list.get(1)).numberValue());
                    case 59:
                    {
                        OperatorUtils.checkArgCount(ScriptOperator.SUBTRACT.name(), 2, list);
                        ScriptValue minuend = scope.evaluate((ScriptValue) list.get(0));
                        // Computes lhs - rhs as -rhs + lhs, with the first operand evaluated
                        // first; for 7 and 3 this is -3 + 7 = 4.
                        Double negated = -scope.evaluate((ScriptValue) list.get(1)).numberValue();
                        return new NumberValue(negated + minuend.numberValue());
                    }
                    // Both operands are evaluated, but only the first one's value is returned; the
                    // second contributes only its side effects. The count check uses the raw
                    // operator string.
                    case 52:
                    case 53:
                        OperatorUtils.checkArgCount(str, 2, list);
                        lastScope = scope.evaluate((ScriptValue) list.get(0));
                        scope.evaluate((ScriptValue) list.get(1));
                        return lastScope;
                    // The single operand's evaluated value is returned unchanged, with no numeric
                    // conversion.
                    case 55:
                    case 56:
                        OperatorUtils.checkArgCount(str, 1, list);
                        return scope.evaluate((ScriptValue) list.get(0));
                    case 44:
                        OperatorUtils.checkArgCount(ScriptOperator.MODULUS.name(), 2, list);
                        // Java's % on doubles keeps the dividend's sign, so -7 modulo 3 gives
                        // -1.0, and a zero divisor gives NaN.
                        return new NumberValue(scope.evaluate((ScriptValue) list.get(0)).numberValue() % scope.evaluate((ScriptValue) list.get(1)).numberValue());
                    case 45:
                        OperatorUtils.checkArgCount(ScriptOperator.MULTIPLY.name(), 2, list);
                        return new NumberValue(scope.evaluate((ScriptValue) list.get(0)).numberValue() * scope.evaluate((ScriptValue) list.get(1)).numberValue());
                    case 46:
                        OperatorUtils.checkArgCount(ScriptOperator.NEGATE.name(), 1, list);
                        return new NumberValue(-scope.evaluate((ScriptValue) list.get(0)).numberValue());
                    default:
                        unsupported(str);
                        throw null;
                }
            }
        }
    }


    /**
     * Loose equality. Values of the same class compare by kind: null and undefined always match,
     * and numbers compare numerically, with NaN never equal even to itself. Strings and booleans
     * compare by content, and anything else matches only by reference. Mixed classes are coerced
     * step by step and rechecked recursively.
     */
    public static boolean looseEquals(ScriptValue lhs, ScriptValue rhs) {
        if (lhs.getClass().equals(rhs.getClass())) {
            if (lhs instanceof NullValue) {
                return true;
            }
            if (lhs instanceof UndefinedValue) {
                return true;
            }
            if (lhs instanceof NumberValue) {
                if (Double.isNaN(lhs.numberValue()) || Double.isNaN(rhs.numberValue())) {
                    return false;
                }
                return lhs.numberValue().doubleValue() == rhs.numberValue().doubleValue();
            }
            if (lhs instanceof StringValue) {
                return lhs.stringValue().equals(rhs.stringValue());
            }
            if (lhs instanceof BooleanValue) {
                return lhs.booleanValue().equals(rhs.booleanValue());
            }
            return lhs == rhs;
        }
        // Null and undefined equal each other and, by the rules that follow, no value of any other
        // kind.
        if (lhs instanceof UndefinedValue || lhs instanceof NullValue) {
            if (rhs instanceof UndefinedValue || rhs instanceof NullValue) {
                return true;
            }
        }
        // A string compared with a number is converted to a number, then compared numerically.
        if (lhs instanceof NumberValue && (rhs instanceof StringValue)) {
            return looseEquals(lhs, new NumberValue(rhs.numberValue()));
        }
        if ((lhs instanceof StringValue) && (rhs instanceof NumberValue)) {
            return looseEquals(new NumberValue(lhs.numberValue()), rhs);
        }
        // A boolean on either side is converted to a number and the comparison restarts, so a
        // boolean against a string goes boolean to number, then string to number.
        if (lhs instanceof BooleanValue) {
            return looseEquals(new NumberValue(lhs.numberValue()), rhs);
        }
        // A composite compared with a string or number is replaced by its string form.
        if ((lhs instanceof StringValue) || (lhs instanceof NumberValue)) {
            if (rhs instanceof CompositeValue) {
                return looseEquals(lhs, new StringValue(rhs.stringValue()));
            }
        }
        if ((lhs instanceof CompositeValue) && ((rhs instanceof StringValue) || (rhs instanceof NumberValue))) {
            return looseEquals(new StringValue(lhs.stringValue()), rhs);
        }
        if (rhs instanceof BooleanValue) {
            return looseEquals(lhs, new NumberValue(rhs.numberValue()));
        }
        return false;
    }


    /**
     * Strict less-than. Composites become their string forms, and two strings compare by
     * String.compareTo, that is UTF-16 code unit order, so "B" < "a". Any other mix is compared as
     * numbers.
     */
    static public boolean lessThan(ScriptValue lhs, ScriptValue rhs) {
        if (lhs instanceof CompositeValue) {
            ScriptValue clhs = lhs;
            lhs = new StringValue(clhs.stringValue());
        }
        if (rhs instanceof CompositeValue) {
            ScriptValue crhs = rhs;
            rhs = new StringValue(crhs.stringValue());
        }
        if ((lhs instanceof StringValue) && (rhs instanceof StringValue)) {
            return lhs.stringValue().compareTo(rhs.stringValue()) < 0;
        }
        double nlhs = lhs.numberValue();
        double nrhs = rhs.numberValue();
        // Any NaN operand makes the result false.
        if (Double.isNaN(nlhs) || Double.isNaN(nrhs)) {
            return false;
        }
        // Needed because Double.compare orders -0.0 before 0.0; without it lessThan(-0.0, 0.0)
        // would be true.
        if (nlhs == 0 && nrhs == 0) {
            return false;
        }
        if (nlhs == 0 && nrhs == 0) {
            return false;
        }
        if (Double.compare(nlhs, nrhs) < 0) {
            return true;
        }
        return false;
    }


    /**
     * Less-than-or-equal as the negation of lessThan with operands swapped, after the same
     * composite-to-string conversion.
     */
    static public boolean lessThanOrEqual(ScriptValue lhs, ScriptValue rhs) {
        if (lhs instanceof CompositeValue) {
            ScriptValue clhs = lhs;
            lhs = new StringValue(clhs.stringValue());
        }
        if (rhs instanceof CompositeValue) {
            ScriptValue crhs = rhs;
            rhs = new StringValue(crhs.stringValue());
        }
        if ((lhs instanceof StringValue) && (rhs instanceof StringValue)) {
            return !(lessThan(rhs, lhs));
        }
        double nlhs = lhs.numberValue();
        double nrhs = rhs.numberValue();
        // Without this check NaN would pass, because lessThan returns false for NaN and its
        // negation would be true; NaN <= 1 stays false.
        if (Double.isNaN(nlhs) || Double.isNaN(nrhs)) {
            return false;
        }
        return !(lessThan(rhs, lhs));
    }

}
