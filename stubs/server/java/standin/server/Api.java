// Part of the stand-in for the app's backend: what each area of handlers implements.
package standin.server;

/**
 * One area of the backend (LoginApi, ProjectApi, ...). An implementation has a public constructor
 * taking the {@link State} and registers its routes here. StandInServer creates each area.
 */
public interface Api {
    void register(Router router);
}
