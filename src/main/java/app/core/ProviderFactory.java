/*
 * Shared factory whose input and output classes are both ResultType; create wraps each given
 * Reader in a new ResultTypeWrapper.
 */
package app.core;

public final class ProviderFactory implements TypeFactory {
    public static final ProviderFactory instance = new ProviderFactory();

    @Override
    public final Class getInputClass() {
        return ResultType.class;
    }

    @Override
    public final Class getOutputClass() {
        return ResultType.class;
    }

    @Override
    public final Object create(Reader input) {
        return new ResultTypeWrapper(input);
    }
}
