/*
 * A container for a list of FishStage records, null until assigned.
 */
package velnelia.fishgame.game.data.manager;

import java.util.List;

import velnelia.fishgame.game.data.fishstage.FishStage;

public class StageData
{
    public List<FishStage> stages;
}
