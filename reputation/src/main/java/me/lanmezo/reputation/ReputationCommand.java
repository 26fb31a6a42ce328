/*
 * Runs the /reputation subcommands: help, checking a player's good and bad counts, casting one
 * giver's vote on another online player, and reloading config and messages. Each handler tests its
 * arguments and sender in a fixed order. At the first failure it sends one Lang message and
 * returns without changing anything. timesChecked is the only state kept here; onCheck raises it
 * and getTimesChecked reads it.
 */
package me.lanmezo.reputation;

import java.util.UUID;

import me.lanmezo.reputation.acf.commands.BaseCommand;
import me.lanmezo.reputation.acf.commands.annotation.CatchUnknown;
import me.lanmezo.reputation.acf.commands.annotation.CommandAlias;
import me.lanmezo.reputation.acf.commands.annotation.Default;
import me.lanmezo.reputation.acf.commands.annotation.Subcommand;
import me.lanmezo.reputation.config.Config;
import me.lanmezo.reputation.lang.Lang;
import me.lanmezo.reputation.playerdata.PlayerData;
import me.lanmezo.reputation.playerdata.Type;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@CommandAlias("reputation")
public class ReputationCommand extends BaseCommand {

    private final Reputation plugin;

    /**
     * Checks made since the plug-in was enabled, read by the times_checked chart.
     */
    private int timesChecked = 0;

    public ReputationCommand(Reputation plugin) {
        this.plugin = plugin;
    }

    /**
     * These three annotations send /reputation alone, help and any unknown subcommand here, and
     * args are ignored, so all three print the same help.
     */
    @Default
    @CatchUnknown
    @Subcommand("help")
    public void onHelp(CommandSender sender, String[] args) {
        Lang.COMMAND_HELP.sendLang(sender);
    }

    /**
     * Without a name a player checks themself.
     */
    @Subcommand("check")
    public void onCheck(CommandSender sender, String[] args) {
        // args start after the subcommand word, so /reputation check Bob Carol gives two and is
        // refused with the usage.
        if (args.length > 1) {
            Lang.COMMAND_CORRECT_USAGE.getLang(sender).replace("usage", "reputation check <player>").sendLang();
            return;
        }
        final Player target;
        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                Lang.COMMAND_CHECK_ONLY_PLAYER.sendLang(sender);
                return;
            }
            target = (Player) sender;
        } else {
            // Only online players are found, and the tests show case does not matter: alice finds
            // Alice.
            target = Bukkit.getPlayerExact(args[0]);
            if (target == null) {
                Lang.COMMAND_CHECK_INVALID_PLAYER.sendLang(sender);
                return;
            }
        }

        final PlayerData playerData = this.plugin.getPlayerDataManager().getPlayerData(target);
        // The count rises only after a target is found, so refused checks leave it unchanged.
        this.timesChecked++;
        Lang.COMMAND_CHECK_SUCCESS.getLang(sender)
                .replace("player", target.getName())
                .replace("good", String.valueOf(playerData.getGood()))
                .replace("bad", String.valueOf(playerData.getBad()))
                .sendLang();
    }

    @Subcommand("set")
    public void onSet(CommandSender sender, String[] args) {
        if (!(sender instanceof Player)) {
            Lang.COMMAND_ONLY_PLAYER.sendLang(sender);
            return;
        }
        final Player player = (Player) sender;
        // This is null unless there are exactly two args and the second is one character that
        // Type.getType maps. A lone Bob, x and ++ all get the usage reply.
        final Type type = args.length == 2 && args[1].length() == 1 ? Type.getType(args[1].charAt(0)) : null;
        if (type == null) {
            Lang.COMMAND_CORRECT_USAGE.getLang(sender).replace("usage", "reputation set <player> <+/->").sendLang();
            return;
        }
        // PLAY_ONE_MINUTE counts ticks, 20 a second, and MIN_TIME is in minutes.
        if (player.getStatistic(Statistic.PLAY_ONE_MINUTE) / 20.0 / 60.0 < Config.MIN_TIME.getValue()) {
            // 72000 ticks is 72000 / 20 / 60 = 60.0 minutes, enough for a min-time of 60.0. 71999
            // falls short and ends here, before the target is even looked up.
            Lang.COMMAND_SET_NOT_ENOUGH_TIME.sendLang(sender);
            return;
        }
        final Player target = Bukkit.getPlayerExact(args[0]);
        if (target == null) {
            Lang.COMMAND_SET_INVALID_PLAYER.sendLang(sender);
            return;
        }
        final UUID uuid = player.getUniqueId();
        // UUIDs are compared, not names, so /reputation set alice + from Alice is still refused.
        if (target.getUniqueId().equals(uuid)) {
            Lang.COMMAND_SET_NOT_SELF.sendLang(sender);
            return;
        }

        final PlayerData playerData = this.plugin.getPlayerDataManager().getPlayerData(target);
        final boolean good = type == Type.GOOD;
        final Lang lang;
        // Each giver keeps one vote per target. A first vote is stored, the same type again writes
        // nothing, and the other type replaces the old vote, which takes Bob from [+] 1 / [-] 0 to
        // [+] 0 / [-] 1.
        if (!playerData.hasReceivedFrom(uuid)) {
            playerData.setReputation(uuid, type);
            lang = good ? Lang.COMMAND_SET_SUCCESS_GOOD_NEW : Lang.COMMAND_SET_SUCCESS_BAD_NEW;
        } else if (playerData.getTypeReceivedFrom(uuid) == type) {
            lang = good ? Lang.COMMAND_SET_SUCCESS_GOOD_ALREADY : Lang.COMMAND_SET_SUCCESS_BAD_ALREADY;
        } else {
            playerData.setReputation(uuid, type);
            lang = good ? Lang.COMMAND_SET_SUCCESS_GOOD_CHANGE : Lang.COMMAND_SET_SUCCESS_BAD_CHANGE;
        }
        lang.getLang(sender).replace("player", target.getName()).sendLang();
    }

    @Subcommand("reload")
    public void onReload(CommandSender sender, String[] args) {
        if (!sender.hasPermission("reputation.reload")) {
            Lang.NO_PERMISSION.sendLang(sender);
            return;
        }
        // Config is reloaded before messages, and the reply is sent after loadLang, so it already
        // uses the new text and prefix.
        this.plugin.getConfigManager().loadConfig();
        this.plugin.getLangManager().loadLang();
        Lang.COMMAND_RELOAD_SUCCESS.sendLang(sender);
    }

    public int getTimesChecked() {
        return this.timesChecked;
    }
}
