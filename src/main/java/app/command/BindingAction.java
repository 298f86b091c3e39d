package app.command;

/** Action run by a {@link ReplyCommand} without a value (Java lambdas {@code () -> ...}). */
public interface BindingAction {
    void call();
}
