package ps.greenminer.ethernium;

/**
 * Delayed action that calls startPlaces on the screen it holds.
 */
class StartPlacesRunnableA implements Runnable {
  final SplashScreen screen;

  StartPlacesRunnableA(SplashScreen screen) {
    this.screen = screen;
  }

  @Override
  public void run() {
    screen.startPlaces();
  }


}
