package ps.greenminer.ethernium;

/**
 * Delayed action that calls startPlaces on the screen it holds.
 */
class StartPlacesRunnableB implements Runnable {
  final SplashScreen screen;

  StartPlacesRunnableB(SplashScreen screen) {
    this.screen = screen;
  }

  @Override
  public void run() {
    screen.startPlaces();
  }
}
