package app.command;

/** Action run by a {@link ReplyCommand} with the value the view hands over (e.g. edited text). */
public interface BindingConsumer<T> {
    void call(T t);
}
