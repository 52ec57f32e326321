/*
 * A Dispatcher2 bound to an owning HttpRequestTask and a name. A seed-driven switch routes its
 * calls, and its one non-default case stores the result of HttpRequestTask.request for that name
 * on the owner, viewed as an ObservableState.
 */
package app.support;

public class SessionHandler implements Dispatcher2 {
  public final HttpRequestTask owner;
  public final String name;

  public SessionHandler(final HttpRequestTask owner, final String name) {
    this.owner = owner;
    this.name = name;
  }

  private Object invokeSafe(int seed, Object... args) {
    // The case is the remainder of seed divided by a value mixed from SlotStore's seed, so which
    // branch a given seed reaches depends on that value at run time.
    switch (seed % (0xf5e88ddb ^ SlotStore.getSeed())) {
      case 2790 : {
        Object output = args[0];
        ((ObservableState) this.owner).value = HttpRequestTask.request(this.owner, true, this.name, null);
        return null;
      }
      default :
        return null;
    }
  }

  @Override
  public Object invoke(int seed, Object... args) {
    return invokeSafe(seed, args);
  }

  @Override
  public void handleResult(Object result) {
    invokeSafe(437422, result);
  }
}
