/*
 * Holds the game ad entries (GameProvidersResponce) parsed from the ad config.
 */
package engine.app.server.v2;

import java.util.ArrayList;

public class GameServiceV2ResponseHandler {
    private static GameServiceV2ResponseHandler instance;
    private ArrayList<GameProvidersResponce> gameV2FeaturesListResponse = new ArrayList<>();

    /**
     * Created lazily on the first call; synchronized so that concurrent first calls share one
     * instance.
     */
    public static synchronized GameServiceV2ResponseHandler getInstance() {
        if (instance == null) {
            instance = new GameServiceV2ResponseHandler();
        }
        return instance;
    }

    /**
     * Returns the held list itself, not a copy; it is empty until master data with a
     * game_providers array has been parsed.
     */
    public ArrayList<GameProvidersResponce> getGameV2FeaturesListResponse() {
        return gameV2FeaturesListResponse;
    }

    /**
     * Replaces the whole list; DataHubHandler passes an empty list, not null, when the array
     * parses to nothing.
     */
    public void setGameV2FeaturesListResponse(ArrayList<GameProvidersResponce> list) {
        gameV2FeaturesListResponse = list;
    }
}
