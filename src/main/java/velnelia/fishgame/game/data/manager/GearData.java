/*
 * Holds the gear catalogue as seven typed lists, one for each BaseGear subclass in the fishgear
 * package. Nothing here creates the lists, so each is null until assigned.
 */
package velnelia.fishgame.game.data.manager;

import java.util.List;

import velnelia.fishgame.game.data.fishgear.Bait;
import velnelia.fishgame.game.data.fishgear.Bobber;
import velnelia.fishgame.game.data.fishgear.Hook;
import velnelia.fishgame.game.data.fishgear.Light;
import velnelia.fishgame.game.data.fishgear.Line;
import velnelia.fishgame.game.data.fishgear.Lure;
import velnelia.fishgame.game.data.fishgear.Rod;

public class GearData
{
    public List<Rod> rods;
    public List<Line> lines;
    public List<Hook> hooks;
    public List<Bobber> bobbers;
    public List<Bait> baits;
    public List<Light> lights;
    public List<Lure> lures;
}
