/*
 * A container for a list of FishPond records, null until assigned.
 */
package velnelia.fishgame.game.data.manager;

import java.util.List;

import velnelia.fishgame.game.data.FishPond;

public class PondData
{
    public List<FishPond> ponds;
}
