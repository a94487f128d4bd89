/*
 * Runnable that calls startPlaces on the SplashScreen it holds when run.
 */
package ps.greenminer.ethernium;

class StartPlacesRunnable implements Runnable {
  final SplashScreen screen;

  StartPlacesRunnable(SplashScreen screen) {
    this.screen = screen;
  }

  @Override
  public void run() {
    screen.startPlaces();
  }


}
